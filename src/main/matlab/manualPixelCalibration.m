function calibration = manualPixelCalibration(x1, y1, x2, y2, distance)
%MANUALPIXELCALIBRATION Millimetres per pixel from two points a known distance apart.
%   calibration = manualPixelCalibration(x1, y1, x2, y2, distance) takes two
%   points marked by the user (x = column, y = row, in pixels) whose real
%   distance is distance (mm), and returns distance divided by their
%   distance in pixels.
calibration = distance / sqrt((x2 - x1) ^ 2 + (y2 - y1) ^ 2);
end
